/*
 * Declares an empty class whose instances carry no data, only their type.
 */
package com.jieli.haigou.ui.bean;

public class TieUserStateEvent {
}
