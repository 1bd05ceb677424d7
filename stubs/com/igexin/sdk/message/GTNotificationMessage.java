// Stand-in for Getui push (com.igexin.sdk.message.GTNotificationMessage): a notification event; the app reads none of its fields.
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
