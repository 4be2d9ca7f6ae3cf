/*
 * Plain holder for the list of unlocked programmes. Each entry keeps its channel id and its start
 * and end as strings, exactly as set, with no parsing or checks.
 */
package org.evvovo.feature_app_main.bean;

import java.util.List;

/**
 * The exclusive programmes unlocked by watching a video (MMKV "programExclusive" and
 * "liveProgramExclusive"): each by channel, start and end.
 */
public class ProgramChannelExclusiveBean {
    private List<ProgramChannelExclusive> programExclusives;

    public List<ProgramChannelExclusive> getProgramExclusives() {
        return programExclusives;
    }

    public void setProgramExclusives(List<ProgramChannelExclusive> programExclusives) {
        this.programExclusives = programExclusives;
    }

    /**
     * One unlocked programme: tvId is the channel, and st and et are the start and end strings.
     */
    public static class ProgramChannelExclusive {
        private String tvId;
        private String st;
        private String et;

        public String getTvId() {
            return tvId;
        }

        public void setTvId(String tvId) {
            this.tvId = tvId;
        }

        public String getSt() {
            return st;
        }

        public void setSt(String st) {
            this.st = st;
        }

        public String getEt() {
            return et;
        }

        public void setEt(String et) {
            this.et = et;
        }
    }
}
