/*
 * Detects and reads an audio stream made of packets that each start with a sync word. sniff peeks
 * past any leading tag headers marked by 4801587 and accepts the input once enough consecutive
 * frames chain together. init creates the reader's tracks on the output, and read pushes raw
 * chunks of up to 2048 bytes into AdtsStreamReader. seek resets the reader and the first-sample
 * flag, so the next read restarts packet timing at the new time. The seek map it reports is always
 * unseekable.
 */
package unnamed;

import java.io.IOException;

public final class AdtsExtractor implements StreamExtractor {
  public static final StreamExtractorFactory FACTORY = AdtsExtractorFactory.INSTANCE;

  public final AdtsStreamReader reader;
  public final ParsableBytes sampleBuffer;
  public final ParsableBytes headerBuffer;
  /**
   * Wraps headerBuffer's own array, so bytes peeked into headerBuffer are the bits this reads.
   */
  public final ParsableBits bitArray;

  public StreamOutput output;
  public long seekTimeUs;
  public boolean firstSampleSent;
  /**
   * Offset of the first candidate frame after the tags; it is -1 until the first sniff sets it,
   * and later sniffs keep that value.
   */
  public long firstSyncPosition;
  public boolean seekMapSent;

  public AdtsExtractor(int flags) {
    reader = new AdtsStreamReader(true, null);
    sampleBuffer = new ParsableBytes(2048);
    firstSyncPosition = -1L;
    headerBuffer = new ParsableBytes(10);
    byte[] data = headerBuffer.getData();
    bitArray = new ParsableBits(data, data.length);
  }

  @Override
  public final boolean sniff(StreamInput input) throws IOException {
    int id3Length = 0;
    while (true) {
      byte[] data = headerBuffer.getData();
      DefaultStreamInput peekInput = (DefaultStreamInput) input;
      // Peeks 10 bytes at the current peek position; because of the cast, sniff needs a
      // DefaultStreamInput.
      peekInput.peekFully(data, 0, 10, false);
      headerBuffer.setPosition(0);
      if (headerBuffer.readUnsignedInt24() != 4801587) {
        input.resetPeek();
        DefaultStreamInput resetInput = (DefaultStreamInput) input;
        resetInput.advancePeek(id3Length, false);
        if (firstSyncPosition == -1L) {
          firstSyncPosition = id3Length;
        }
        // Scanning starts after all tags. Each miss moves one byte forward and clears the frame
        // chain, and the scan gives up after 8192 missed positions.
        int headerPosition = id3Length;
        int validFramesCount = 0;
        int currentFrameSize = 0;
        do {
          resetInput.peekFully(headerBuffer.getData(), 0, 2, false);
          headerBuffer.setPosition(0);
          if (!AdtsStreamReader.isSyncWord(headerBuffer.readUnsignedShort())) {
            headerPosition++;
            input.resetPeek();
            resetInput.advancePeek(headerPosition, false);
          } else {
            // The check runs before the current frame's size is added, so it needs four sync words
            // with more than 188 bytes of frames before the fourth, e.g. three 200-byte frames
            // (600) followed by a fourth sync word.
            if (++validFramesCount >= 4 && currentFrameSize > 188) {
              return true;
            }
            // These 4 bytes follow the 2 already peeked, and their bits 14–26 hold a 13-bit frame
            // length that includes those 6 bytes, so advancing frameSize - 6 lands on the next
            // frame's first byte.
            resetInput.peekFully(headerBuffer.getData(), 0, 4, false);
            bitArray.setPosition(14);
            int frameSize = bitArray.readBits(13);
            // A length of 6 or less cannot even cover the bytes already peeked, so the position is
            // treated as a false sync.
            if (frameSize > 6) {
              resetInput.advancePeek(frameSize - 6, false);
              currentFrameSize += frameSize;
              continue;
            }
            headerPosition++;
            input.resetPeek();
            resetInput.advancePeek(headerPosition, false);
          }
          validFramesCount = 0;
          currentFrameSize = 0;
        } while (headerPosition - id3Length < 8192);
        return false;
      }
      headerBuffer.skipBytes(3);
      // The size in bytes 6–9 is a synchsafe integer; adding 10 counts the header itself, and the
      // loop then checks for another tag right after this one.
      int payloadSize = headerBuffer.readSynchsafeInt();
      id3Length += payloadSize + 10;
      peekInput.advancePeek(payloadSize, false);
    }
  }

  @Override
  public final void init(StreamOutput output) {
    this.output = output;
    TrackIdSource trackId = new TrackIdSource(Integer.MIN_VALUE, 0, 1);
    reader.createTracks(output, trackId);
    output.endTracks();
  }

  @Override
  public final void seek(long position, long timeUs) {
    firstSampleSent = false;
    reader.reset();
    seekTimeUs = timeUs;
  }

  @Override
  public final int read(StreamInput input, SeekPosition seekPosition) throws IOException {
    StateChecks.checkNotNull(output);
    // Reads at most one buffer's worth; -1 signals end of input.
    int bytesRead = input.read(sampleBuffer.getData(), 0, 2048);
    // Sent once and before the end-of-input check, so even an empty stream reports a seek map.
    if (!seekMapSent) {
      output.setSeekMap(new UnseekableMap(-9223372036854775807L, 0L));
      seekMapSent = true;
    }
    if (bytesRead == -1) {
      return -1;
    }
    sampleBuffer.setPosition(0);
    sampleBuffer.setLimit(bytesRead);
    // Only the first chunk after construction or a seek starts a packet at seekTimeUs; later
    // chunks continue it.
    if (!firstSampleSent) {
      reader.packetStarted(seekTimeUs, 4);
      firstSampleSent = true;
    }
    reader.consume(sampleBuffer);
    // 0 asks the caller to keep reading.
    return 0;
  }

}
