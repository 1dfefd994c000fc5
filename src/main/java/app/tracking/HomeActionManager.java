/*
 * Lazily created singleton holding one pending home action code, readable through getAction or the
 * public field.
 */
package app.tracking;

public class HomeActionManager {
    public static HomeActionManager instance;
    public static final int ACTION_NONE = -1;
    public static final int ACTION_SECOND = 2;
    public static final int ACTION_SIX = 6;
    public static final int ACTION_NINE = 9;
    public static final String KEY_HOME_ACTION = "key_home_action";

    /**
     * Starts at -1, the same as ACTION_NONE, until setAction stores another code.
     */
    public int action = -1;

    private HomeActionManager(){}

    public static HomeActionManager getInstance() {
        if (instance == null) {
            instance = new HomeActionManager();
        }
        return instance;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
