// Stand-in for Getui push (com.igexin.sdk.message.GTCmdMessage): a command result; the app reads none of its fields.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
