/*
 * Converts the result of a multiple-permission request into a map from permission name to a
 * granted flag. parseResult reads two parallel arrays from the returned Intent and turns the grant
 * codes into booleans. It drops null names, pairs the two lists by position, and hands the pairs
 * to CollectionUtils.toMap.
 */
package app.result;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import collections.CollectionUtils;
import collections.EmptyMaps;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import pairs.ValuePair;

/**
 * A {@link ResultContract} that turns the result of a multiple-permission request into a map
 * from each returned permission to whether it was granted.
 */
public final class PermissionResultContract extends ResultContract {

    public PermissionResultContract() {
        super(null);
    }

    @Override
    public Object parseResult(Intent intent, int resultCode) {
        // Starts as the shared empty map, the same value the missing-array exit returns, so a
        // cancelled or empty result never yields null.
        Map result = EmptyMaps.EMPTY;
        // Cancellation or missing data gives an empty map.
        if (intent == null || resultCode != Activity.RESULT_OK) {
            return result;
        }
        String[] permissions = intent.getStringArrayExtra(
                "androidx.activity.result.contract.extra.PERMISSIONS");
        int[] grantResults = intent.getIntArrayExtra(
                "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (grantResults == null || permissions == null) {
            return EmptyMaps.EMPTY;
        }
        // Codes [0, -1] become [true, false], because only PackageManager.PERMISSION_GRANTED (0)
        // counts as granted.
        ArrayList<Boolean> resultList = new ArrayList<>(grantResults.length);
        for (int grantResult : grantResults) {
            resultList.add(grantResult == PackageManager.PERMISSION_GRANTED);
        }

        ArrayList<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (permission != null) {
                permissionList.add(permission);
            }
        }

        // Pairing is by position after null names are removed, and the shorter list sets the pair
        // count, so names [A, B, C] with two grant codes give pairs only for A and B.
        Iterator<String> permissionsIter = permissionList.iterator();
        Iterator<Boolean> resultListIter = resultList.iterator();

        ArrayList tupleList = new ArrayList(
                Math.min(permissionList.size(),
                        resultList.size()));
        while (permissionsIter.hasNext() && resultListIter.hasNext()) {
            tupleList.add(new ValuePair(permissionsIter.next(), resultListIter.next()));
        }
        result = CollectionUtils.toMap(tupleList);
        return result;
    }
}
