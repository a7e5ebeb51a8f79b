/*
 * Decodes an emsg payload into a Metadata holding one EventMessage, reading its fields in fixed
 * order from the buffer's backing array up to the limit.
 */
package app.metadata;

import ae.ParsableByteArray;

import extra.com.google.android.exoplayer2.exoplayer2.metadata.Metadata;
import extra.com.google.android.exoplayer2.exoplayer2.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;

import kd.MetadataDecoder;
import kd.MetadataInputBuffer;

/**
 * Decodes event message (emsg) metadata.
 */
public final class EventMessageDecoder implements MetadataDecoder {

    @Override
    public Metadata decode(MetadataInputBuffer inputBuffer) {
        ByteBuffer buffer = inputBuffer.data;
        byte[] data = buffer.array();
        int size = buffer.limit();
        ParsableByteArray emsgData = new ParsableByteArray(data, size);
        String schemeIdUri = emsgData.readNullTerminatedString();
        String value = emsgData.readNullTerminatedString();
        long timescale = emsgData.readUnsignedInt();
        emsgData.skipBytes(4); // presentation_time_delta.
        // Converts the duration from timescale units to milliseconds in long arithmetic, e.g.
        // 45000 units at timescale 90000 give 500 ms; a zero timescale makes this throw
        // ArithmeticException.
        long durationMs = (emsgData.readUnsignedInt() * 1000) / timescale;
        long id = emsgData.readUnsignedInt();
        // Everything after the id, up to the buffer limit, is copied as the message payload.
        byte[] messageData = Arrays.copyOfRange(data, emsgData.position, size);
        return new Metadata(new EventMessage(schemeIdUri, value, durationMs, id, messageData));
    }
}
