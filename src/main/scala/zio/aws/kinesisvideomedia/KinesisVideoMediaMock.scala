/*
 * Defines a ZIO service for fetching media as a byte stream, plus a zio-mock test double for it.
 * The mock layer reads a Proxy from the environment and builds a service whose getMedia sends each
 * request to that proxy under the GetMedia tag, so test expectations decide the result.
 */
package zio.aws.kinesisvideomedia

import zio.aws.core.aspects.AwsCallAspect
import zio.mock.{Mock, Proxy}
import zio.{IO, URLayer, ZEnvironment, ZIO, ZLayer}
import software.amazon.awssdk.services.kinesisvideomedia.KinesisVideoMediaAsyncClient
trait KinesisVideoMedia {
  val api: KinesisVideoMediaAsyncClient
  def withAspect[R1](newAspect: AwsCallAspect[R1], r: ZEnvironment[R1]): KinesisVideoMedia
  def getMedia(request: model.GetMediaRequest): IO[
    zio.aws.core.AwsError,
    zio.aws.core.StreamingOutputResult[Any, model.GetMediaResponse.ReadOnly, Byte]
  ]
}
object KinesisVideoMediaMock extends Mock[KinesisVideoMedia] {
  /**
   * Capability tag pairing a GetMediaRequest input with an AwsError failure and a streaming byte
   * result; expectations built from it match calls routed through the proxy.
   */
  object GetMedia
      extends Effect[
        zio.aws.kinesisvideomedia.model.GetMediaRequest,
        zio.aws.core.AwsError,
        zio.aws.core.StreamingOutputResult[
          Any,
          zio.aws.kinesisvideomedia.model.GetMediaResponse.ReadOnly,
          Byte
        ]
      ]

  val compose: URLayer[Proxy, KinesisVideoMedia] = ZLayer {
    ZIO.service[Proxy].flatMap { proxy =>
      withRuntime[Proxy, KinesisVideoMedia] { rts =>
        ZIO.succeed {
          new KinesisVideoMedia {
            val api: KinesisVideoMediaAsyncClient = null
            // Returns this same instance and ignores the aspect and environment, so aspects never
            // change mocked calls.
            def withAspect[R1](
              newAspect: AwsCallAspect[R1],
              r: ZEnvironment[R1]
            ): KinesisVideoMedia = this
            def getMedia(
              request: zio.aws.kinesisvideomedia.model.GetMediaRequest
            ): IO[
              zio.aws.core.AwsError,
              zio.aws.core.StreamingOutputResult[
                Any,
                zio.aws.kinesisvideomedia.model.GetMediaResponse.ReadOnly,
                Byte
              ]
            ] = proxy(GetMedia, request)
          }
        }
      }
    }
  }
}
