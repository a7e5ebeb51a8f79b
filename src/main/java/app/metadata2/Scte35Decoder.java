/*
 * Decodes one SCTE-35 splice information section from a metadata input buffer into a Metadata
 * holding the splice command. A bit reader reads the header fields, while a byte reader over the
 * same bytes is moved to the command and handed to the matching command class. The timestamp
 * adjuster is kept between calls and passed to the insert and time-signal cases. Unknown command
 * types yield an empty Metadata.
 */
package app.metadata2;

import media.BitReader;
import media.ReciteHelper;
import media.TimestampAdjuster;

import extra.com.google.android.exoplayer2.exoplayer2.metadata.Metadata;
import extra.com.google.android.exoplayer2.exoplayer2.metadata.MetadataDecoderException;
import extra.com.google.android.exoplayer2.exoplayer2.metadata.scte35.PrivateCommand;
import extra.com.google.android.exoplayer2.exoplayer2.metadata.scte35.SpliceCommand;
import extra.com.google.android.exoplayer2.exoplayer2.metadata.scte35.SpliceInsertCommand;
import extra.com.google.android.exoplayer2.exoplayer2.metadata.scte35.SpliceNullCommand;
import extra.com.google.android.exoplayer2.exoplayer2.metadata.scte35.SpliceScheduleCommand;
import extra.com.google.android.exoplayer2.exoplayer2.metadata.scte35.TimeSignalCommand;

import java.nio.ByteBuffer;

import decoder.DecoderInputBuffer;
import decoder.MetadataDecoder;

/**
 * 类说明 ：解析SCTE-35数据
 */
public final class Scte35Decoder implements MetadataDecoder {

    public final ReciteHelper sectionData;
    public final BitReader bitReader;

    public Scte35Decoder() {
        sectionData = new ReciteHelper();
        bitReader = new BitReader();
    }

    public TimestampAdjuster timestampAdjuster;

    @Override
    public Metadata decode(DecoderInputBuffer inputBuffer) throws MetadataDecoderException {
        // The adjuster is rebuilt when none exists or when its offset no longer equals the
        // buffer's subsampleOffsetUs; the new one starts from the buffer's timeUs.
        if (timestampAdjuster == null || inputBuffer.subsampleOffsetUs != timestampAdjuster.getTimestampOffsetUs()) {
            timestampAdjuster = new TimestampAdjuster(inputBuffer.timeUs);
            timestampAdjuster.adjustSampleTimestamp(inputBuffer.timeUs - inputBuffer.subsampleOffsetUs);
        }
        ByteBuffer buffer = inputBuffer.data;
        // array() requires a heap-backed buffer, and the section is read from index 0 up to limit.
        byte[] data = buffer.array();
        int size = buffer.limit();
        sectionData.reset(data, size);
        bitReader.reset(data, size);
        // skip the section header fields up to pts_adjustment
        bitReader.skipBits(39);
        // Builds the 33-bit pts_adjustment: one high bit shifted left by 32, ORed with 32 bits
        // masked to stay unsigned. For example, a high bit of 1 and readBits(32) returning -1 give
        // 2^33 - 1 = 8589934591.
        long ptsAdjustment = (((long) bitReader.readBits(1)) << 32) | (bitReader.readBits(32) & 0xFFFFFFFFL);
        bitReader.skipBits(20);
        // The command length is only passed on in the 255 case.
        int spliceCommandLength = bitReader.readBits(12);
        int spliceCommandType = bitReader.readBits(8);

        // move the byte reader to the start of the splice command
        sectionData.skipBytes(14);

        // The bit reader has consumed 39 + 33 + 20 + 12 + 8 = 112 bits, which is 14 bytes, so the
        // byte reader's skip leaves both readers at the command.
        SpliceCommand command;
        switch (spliceCommandType) {
            case 0:
                command = new SpliceNullCommand();
                break;
            case 4:
                command = SpliceScheduleCommand.a(sectionData);
                break;
            case 5:
                command = SpliceInsertCommand.a(sectionData, ptsAdjustment, timestampAdjuster);
                break;
            case 255:
                command = PrivateCommand.a(sectionData, spliceCommandLength, ptsAdjustment);
                break;
            case 6:
                command = TimeSignalCommand.d(sectionData, ptsAdjustment, timestampAdjuster);
                break;
            // Any other type, such as 1 or 7, leaves command null and produces an empty Metadata.
            default:
                command = null;
                break;
        }

        return command == null ? new Metadata() : new Metadata(command);
    }

}
