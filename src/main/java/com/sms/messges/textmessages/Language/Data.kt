package com.sms.messges.textmessages.Language

/**
 * Two entries are equal only when both display text and code match.
 */
class Data(val text: String, val code: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true // If references are equal, objects are equal
        if (other !is Data) return false // If the other object is not of the same type, objects are not equal

        // Compare the properties based on their values
        return text == other.text && code == other.code
    }
    /**
     * Combines the same two fields as equals, so equal entries always hash alike.
     */
    override fun hashCode(): Int {
        // Generate a hash code based on the properties of the object
        return 31 * text.hashCode() + code.hashCode()
    }

    override fun toString(): String {
        // Provide a string representation of the object for debugging purposes
        return "Data(text=$text, code=$code)"
    }
}
