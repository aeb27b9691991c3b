package com.torravo.timing.stubs

import android.nfc.NdefMessage
import android.nfc.Tag
import android.nfc.tech.Ndef
import android.nfc.tech.TagTechnology
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowBasicTagTechnology
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Stand-in for the NFC card under Robolectric (the card is the device's part): a shadow of
 * android.nfc.tech.Ndef that keeps each card's NDEF message in memory, keyed by the card's UID, so
 * that connect, ndefMessage, isWritable, writeNdefMessage and close run through the app's own code.
 * Registered in src/test/resources/robolectric.properties. Tests clear [cards] and [readOnly] before
 * each run.
 */
@Implements(Ndef::class)
class NdefCardShadow : ShadowBasicTagTechnology() {

    @RealObject
    private lateinit var realNdef: Ndef

    private fun key(): String = realNdef.tag.id.joinToString("") { String.format("%02X", it) }

    @Implementation
    fun getNdefMessage(): NdefMessage? {
        check(isConnected()) { "Call connect() first!" }
        return cards[key()]
    }

    @Implementation
    fun isWritable(): Boolean = key() !in readOnly

    @Implementation
    fun writeNdefMessage(message: NdefMessage) {
        check(isConnected()) { "Call connect() first!" }
        cards[key()] = message
    }

    companion object {
        /** The cards' contents: UID as hex digits to the NDEF message written on it. */
        val cards = mutableMapOf<String, NdefMessage>()

        /** UIDs (hex digits) of the cards that are read-only. */
        val readOnly = mutableSetOf<String>()

        @JvmStatic
        @Implementation
        fun get(tag: Tag): Ndef? {
            if (!tag.hasTech(TagTechnology.NDEF)) return null
            return ReflectionHelpers.callConstructor(Ndef::class.java, ClassParameter.from(Tag::class.java, tag))
        }
    }
}
