/*
 * Declares an empty public class with no fields or methods.
 */
package com.sms.messges.textmessages.Language

public class LanguageActivityExternalSyntheticApiModelOutline2 {
}
