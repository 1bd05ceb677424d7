/*
 * Requests Android runtime permissions, sorting the missing ones into those to ask for directly
 * and those the system says need a rationale. requestPermissions asks for the first group with
 * request code 123. Only when that group is empty does it show a yes/no dialog for the second, and
 * when nothing is missing it reports every permission as granted straight to the callback. The
 * activity must forward its onRequestPermissionsResult to the method of that name here, which
 * passes results for code 123 to the callback.
 */
package com.jieli.haigou.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
    public interface PermissionCallback {
        void onPermissionsResult(int requestCode, @NonNull String[] permissions,
                                 @NonNull int[] grantResults, String[] permisionResults);

        void onRefused();
    }


    private static void showDialog(Activity activity,
                                   String msg, DialogInterface.OnClickListener okListener,
                                   DialogInterface.OnClickListener cancelListener) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setPositiveButton("是", okListener)
                .setNegativeButton("否", cancelListener)
                .create();
        alertDialog.show();
    }

    public static void requestPermissions(final Activity activity, final String[] permissions,
                                          final PermissionCallback callback) {
        // Both passes check every permission; the first collects the ones to ask for directly, and
        // the second collects the ones needing a rationale.
        final List<String> askPermissions = findPermissions(activity, permissions, false);
        final List<String> askRationalePermissions = findPermissions(activity, permissions, true);
        // Null means checkSelfPermission threw for some permission; in that case nothing is
        // requested and the callback is never called.
        if (askPermissions == null || askRationalePermissions == null) {
            return;
        }
        // Example: A was never asked and B was denied before, so only A is requested now; B is
        // handled by a later call in which no direct permission is left.
        if (askPermissions.size() > 0) {
            // request permission(s)
            ActivityCompat.requestPermissions(activity,
                    askPermissions.toArray(new String[askPermissions.size()]), 123);
        } else if (askRationalePermissions.size() > 0) {
            showDialog(activity,
                    "应用缺少权限，是否重新去授权？",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int item) {
                            ActivityCompat.requestPermissions(activity, askRationalePermissions.toArray(new String[askRationalePermissions.size()]), 123);
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int item) {
                            callback.onRefused();
                        }
                    });
        } else {
            // All zeros equal PERMISSION_GRANTED, and the requested names are passed as both
            // arrays.
            int[] results = new int[permissions.length];
            callback.onPermissionsResult(123, permissions, results, permissions);
        }
    }

    private static ArrayList<String> findPermissions(Activity activity, String[] permissions,
                                                     boolean rationale) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < permissions.length; ++i) {
            String permission = permissions[i];
            int result;
            try {
                result = ActivityCompat.checkSelfPermission(activity, permission);
            } catch (RuntimeException e) {
                return null;
            }
            if (result != PackageManager.PERMISSION_GRANTED) {
                // This is also false for a permission never asked about and for one the user
                // blocked from being asked again, so both go to the direct list.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    if (rationale) {
                        list.add(permission);
                    }
                } else {
                    if (!rationale) {
                        list.add(permission);
                    }
                }
            }
        }
        return list;
    }

    public static void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                                  @NonNull int[] grantResults, String[] permissionResults,
                                                  PermissionCallback callback) {
        // Any other request code is ignored, and the callback is not called.
        switch (requestCode) {
            case 123: {
                callback.onPermissionsResult(requestCode, permissions, grantResults, permissionResults);
                break;
            }
        }
    }
}
