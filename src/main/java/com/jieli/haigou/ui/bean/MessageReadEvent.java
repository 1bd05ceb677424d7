/*
 * Has no fields or methods, so an instance carries nothing beyond its type.
 */
package com.jieli.haigou.ui.bean;

public class MessageReadEvent {
}
