// Stand-in for Firebase Realtime Database's com.google.firebase.database.Transaction (not served
// here).
package com.google.firebase.database;

import com.google.firebase.database.snapshot.Node;

public class Transaction {
    public interface Handler {
        Result doTransaction(MutableData currentData);

        void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData);
    }

    public static class Result {
        private final boolean success;
        private final Node node;

        Result(boolean success, Node node) {
            this.success = success;
            this.node = node;
        }

        public boolean isSuccess() {
            return success;
        }

        public Node getNode() {
            return node;
        }
    }

    public static Result success(MutableData data) {
        return new Result(true, data.getNode());
    }

    public static Result abort() {
        return new Result(false, null);
    }
}
