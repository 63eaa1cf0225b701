/*
 * Empty class with no fields or methods; an instance carries only its type.
 */
package com.sl.myapp.ui.msg;

public class RefreshMoments {
}
