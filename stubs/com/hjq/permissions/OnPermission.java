// Stand-in for XXPermissions 9.x (com.hjq.permissions): a small working replacement.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    /** Called with the granted permissions; isAll tells whether every requested one was granted. */
    void hasPermission(List<String> granted, boolean isAll);

    /** Called with the denied permissions; quick tells whether the system denied without asking. */
    void noPermission(List<String> denied, boolean quick);
}
