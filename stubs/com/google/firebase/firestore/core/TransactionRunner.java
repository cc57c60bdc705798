// Stand-in for Firestore's internal TransactionRunner (library internal, never run by the app).
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.Task;

public class TransactionRunner {
    public static void a(TransactionRunner runner, Transaction transaction, Task task) {
    }

    public static void c(TransactionRunner runner, Task userTask, Task task) {
    }
}
