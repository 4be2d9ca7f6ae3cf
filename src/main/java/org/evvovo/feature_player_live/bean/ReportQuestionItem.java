package org.evvovo.feature_player_live.bean;

/**
 * A reason of the report screen; one at a time is selected.
 */
public class ReportQuestionItem {
    private String title;
    private boolean select;

    public ReportQuestionItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
