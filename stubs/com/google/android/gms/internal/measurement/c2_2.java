// Stands in for the maps plugin's error-list helper (R8 name); results.ErrorLists.wrap does its job.
package com.google.android.gms.internal.measurement;

import java.util.List;
import results.ErrorLists;

public class c2_2 {
    public static List<Object> s(Throwable error) {
        return ErrorLists.wrap(error);
    }
}
