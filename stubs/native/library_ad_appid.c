/*
 * Stand-in for the native library library_ad_appid (liblibrary_ad_appid.so, not in the first commit),
 * which GetAdAppIdUtil loads for the ad networks' app ids. The stand-in holds no id: each answers
 * an empty string. Built by gcc for the machine's architecture in the Maven build (pom.xml).
 */
#include <jni.h>

static jstring no_id(JNIEnv *env) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_org_evvovo_library_1ad_1appid_GetAdAppIdUtil_getBdAppId(JNIEnv *env, jobject self) {
    return no_id(env);
}

JNIEXPORT jstring JNICALL Java_org_evvovo_library_1ad_1appid_GetAdAppIdUtil_getGdtAppId(JNIEnv *env, jobject self) {
    return no_id(env);
}

JNIEXPORT jstring JNICALL Java_org_evvovo_library_1ad_1appid_GetAdAppIdUtil_getKaiJiaAppId(JNIEnv *env, jobject self) {
    return no_id(env);
}

JNIEXPORT jstring JNICALL Java_org_evvovo_library_1ad_1appid_GetAdAppIdUtil_getTtAppId(JNIEnv *env, jobject self) {
    return no_id(env);
}

JNIEXPORT jstring JNICALL Java_org_evvovo_library_1ad_1appid_GetAdAppIdUtil_getTtGlobalAppId(JNIEnv *env, jobject self) {
    return no_id(env);
}
