// Stand-in for com.shuyu.gsyvideoplayer.player.PlayerFactory (GSYVideoPlayer, not served here).
package com.shuyu.gsyvideoplayer.player;

/** Chooses the engine class that players create (IjkPlayerManager unless set otherwise). */
public final class PlayerFactory {

    private static Class<? extends IjkPlayerManager> playManager = IjkPlayerManager.class;

    private PlayerFactory() {
    }

    public static void setPlayManager(Class<? extends IjkPlayerManager> managerClass) {
        playManager = managerClass;
    }

    public static IjkPlayerManager getPlayManager() {
        try {
            return playManager.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + playManager, e);
        }
    }
}
