/*
 * Base for senders; the list overload concatenates each packed Transaction in order with no
 * separator, so an empty list yields an empty string.
 */
package com.valdavex.onlinelib.onlineClassroom.online.dataSync.send;

import com.valdavex.onlinelib.onlineClassroom.online.dataSync.transaction.Transaction;

import java.util.List;

public class Send {
    public String pack(Transaction transaction) {
        return Transaction.pack(transaction);
    }

    public String pack(List<Transaction> transactions) {
        StringBuilder data = new StringBuilder();
        for (Transaction t : transactions) {
            data.append(Transaction.pack(t));
        }
        return data.toString();
    }
}
