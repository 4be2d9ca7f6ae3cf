/*
 * Receives parse results: extracted URLs on success, source and error on failure.
 */
package org.evvovo.feature_jsparser;

public interface ParseCallback {
    void onSuccess(String... urls);

    void onFailure(String... urls);
}
