/*
 * Verifies the mocked service returns the canned GetMedia response and stream, and dies on other
 * requests.
 */
package zio.aws.kinesisvideomedia

import zio._
import zio.aws.core._
import zio.aws.kinesisvideomedia.model._

class KinesisVideoMediaMockTest {
  def testGetMedia(): Unit = {
    val request = GetMediaRequest("cam")
    val layer = KinesisVideoMediaMock.GetMedia(
      request,
      ZIO.succeed(StreamingOutputResult(GetMediaResponse("video/webm"), stream.ZStream[Byte](1, 2, 3)))
    )
    // Each run builds the mock layer afresh and pairs the content type with the collected bytes.
    def run(r: GetMediaRequest) = Unsafe.unsafe { implicit u =>
      Runtime.default.unsafe.run(ZIO.serviceWithZIO[KinesisVideoMedia](
        _.withAspect(new aspects.AwsCallAspect[Any] {}, ZEnvironment.empty).getMedia(r)
          .flatMap(o => o.output.runCollect.map(o.response.contentType -> _))
      ).provideLayer(layer))
    }
    assert(run(request) == Exit.succeed("video/webm" -> Chunk[Byte](1, 2, 3)))
    // An empty stream name prints as GetMediaRequest(), so the death message must contain that
    // text.
    assert(run(GetMediaRequest("")).causeOption.flatMap(_.dieOption).exists(_.getMessage.contains("GetMediaRequest()")))
  }
}
