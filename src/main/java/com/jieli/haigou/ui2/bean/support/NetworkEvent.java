/*
 * Empty class with no fields or methods; only its type carries meaning.
 */
package com.jieli.haigou.ui2.bean.support;

public class NetworkEvent {
}
