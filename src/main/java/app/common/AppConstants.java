package app.common;

/**
 * Fixed labels of the statistics grids and the addresses of the staff web pages.
 */
public final class AppConstants {

    private AppConstants() {
    }

    /**
     * Rows of the visit and deal statistics grid, in the order of its figures.
     */
    public static final String[] DEAL_TABS = {"带看笔数", "成交笔数", "带看转化率"};
    /**
     * Rows of the customer intention grid: with intention, considering, no intention.
     */
    public static final String[] INTENTION_LEVELS = {"有意向", "考虑中", "无意向"};
    /**
     * Rows of "my visit record": visits, visit ranking, deals, deal ranking.
     */
    public static final String[] WATCH_RECORD_TABS = {"带看笔数", "带看排名", "成交笔数", "成交排名"};

    /**
     * Staff web pages; the user's token is appended as the query.
     */
    public static final String STATISTICS_URL = "http://app.example/statistics";
    public static final String EARLY_WARNING_URL = "http://app.example/warning";
    public static final String SIGN_IN_URL = "http://app.example/signin";
    /**
     * The repair fee standard.
     */
    public static final String RATES_URL = "http://app.example/repair/rates";
}
