package org.evvovo.common_network.bean;

import java.util.List;

/**
 * Limits on a channel's programmes (MMKV "programLimit"): limitBack / limitLive "video" marks the
 * listed programmes as exclusive.
 */
public class ProgramLimit {

    private String tvId;
    private String limitBack;
    private String limitLive;
    private List<Program> programs;

    public String getTvId() {
        return tvId;
    }

    public String getLimitBack() {
        return limitBack;
    }

    public String getLimitLive() {
        return limitLive;
    }

    public List<Program> getPrograms() {
        return programs;
    }

    public static class Program {
        /** Start and end, epoch seconds. */
        private long st;
        private long et;

        public long getSt() {
            return st;
        }

        public long getEt() {
            return et;
        }
    }
}
