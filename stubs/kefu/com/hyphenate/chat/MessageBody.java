// Stand-in for the Easemob (Hyphenate) customer-service SDK: the body of a message.
package com.hyphenate.chat;

public abstract class MessageBody {
}
