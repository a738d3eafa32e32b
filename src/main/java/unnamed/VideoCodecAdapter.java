/*
 * Interface over a video codec whose input and output buffers are addressed by integer index.
 * Input is taken, filled and queued either clear or with CryptoData, and output is dequeued into a
 * MediaCodec.BufferInfo and then released. The output surface and parameters can change while it
 * runs.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.view.Surface;

import java.nio.ByteBuffer;

public interface VideoCodecAdapter {
  void start();

  int dequeueInputBufferIndex();

  MediaFormat getOutputFormat();

  void queueInputBuffer(
      int index,
      int offset,
      int size,
      long presentationTimeUs,
      int flags);

  void queueEncryptedInputBuffer(
      int index,
      int offset,
      CryptoData cryptoInfo,
      long presentationTimeUs,
      int flags);

  int dequeueOutputBuffer(MediaCodec.BufferInfo bufferInfo);

  ByteBuffer getInputBuffer(int index);

  void setTimeOffset(int index, long startTimeOffsetUs);

  ByteBuffer getOutputBuffer(int index);

  void setOutputSurface(Surface surface);

  void releaseOutputBuffer(int index);

  void setRenderEnabled(int index, boolean render);

  void setParameters(Bundle params);

  void release();

}
