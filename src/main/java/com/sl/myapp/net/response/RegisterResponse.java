/*
 * Declares an empty type with no fields or methods.
 */
package com.sl.myapp.net.response;

public class RegisterResponse {
}
