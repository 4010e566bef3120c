// Stand-in for the Facebook SDK's FacebookException. See README.md.
package com.facebook;

public class FacebookException extends RuntimeException {
}
