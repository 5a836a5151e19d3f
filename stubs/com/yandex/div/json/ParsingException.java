// Stand-in for Yandex DivKit (not served): the error a JSON parse reports; never thrown here.
package com.yandex.div.json;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class ParsingException extends RuntimeException {
}
