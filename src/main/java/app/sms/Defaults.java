/*
 * Abstract holder of the integer constant NONE, whose value is zero.
 */
package app.sms;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class Defaults {

    public static final int NONE = 0;

    static {
        new ArrayList();
        new HashMap();
    }

}
