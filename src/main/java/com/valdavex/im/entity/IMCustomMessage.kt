/*
 * Pairs a sender account with its parsed custom attachment.
 */
package com.valdavex.im.entity

import com.valdavex.im.message.attachment.IMCustomMessageAttachment

class IMCustomMessage(
    var senderAccount:String,
    var customContent:IMCustomMessageAttachment
);
