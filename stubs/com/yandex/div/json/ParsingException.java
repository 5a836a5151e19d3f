// Stand-in for Yandex DivKit (not served): type the app refers to; does nothing.
package com.yandex.div.json;

public class ParsingException extends RuntimeException {
}
