package org.evvovo.common_core.bean;

/**
 * Server config fake_player_conf: whether blocked channels open the fake player ("1" = on), and
 * the block rule (minimum exp, areas) that decides it.
 */
public class FakePlayerConfEntity {
    private String open;
    private String minExp;
    private String area;

    public String getOpen() {
        return open;
    }

    public String getMinExp() {
        return minExp;
    }

    public String getArea() {
        return area;
    }
}
