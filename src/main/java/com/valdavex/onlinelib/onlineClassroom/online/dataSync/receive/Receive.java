/*
 * Base class for receivers: it turns semicolon-separated packed records into Transaction objects
 * through Transaction.unpack, either as a list or as a single record.
 */
package com.valdavex.onlinelib.onlineClassroom.online.dataSync.receive;

import com.zenbetor.me2.library.utils.Check;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineOptCommand;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.transaction.Transaction;

import java.util.ArrayList;
import java.util.List;

//接收指令基类
public class Receive {
    /**
     * Returns an empty list, never null, for empty input. Records that unpack to null are dropped.
     * Split drops trailing empty pieces, so "a;b;" yields the two records a and b.
     */
    public List<Transaction> unpack(OnlineOptCommand command, String groupData) {
        List<Transaction> transactions = new ArrayList<>();
        if (Check.isEmpty(groupData))
            return transactions;
        String[] list = groupData.split(";");
        for (String data : list) {
            Transaction transaction = Transaction.unpack(command, data);
            if (transaction != null) {
                transactions.add(transaction);
            }
        }
        return transactions;
    }

    /**
     * Cuts the string at its last semicolon and unpacks everything before it as one record; with
     * no semicolon the whole string is used. E.g. "x;" becomes "x". Returns null for empty input,
     * or when nothing precedes the last semicolon, as with ";".
     */
    public Transaction unSinglePack(OnlineOptCommand command, String groupData) {
        if (Check.isEmpty(groupData)) {
            return null;
        }
        int last_pos;
        if (groupData.contains(";")) {
            last_pos = groupData.lastIndexOf(";");
        } else {
            last_pos = groupData.length();
        }
        String last_data = groupData.substring(0, last_pos);
        if (Check.isEmpty(last_data)) {
            return null;
        } else {
            return Transaction.unpack(command, last_data);
        }
    }
}
