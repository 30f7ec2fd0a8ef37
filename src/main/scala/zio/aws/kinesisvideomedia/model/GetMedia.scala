/*
 * Request and response models for fetching a named stream's media.
 */
package zio.aws.kinesisvideomedia.model

case class GetMediaRequest(streamName: String)
case class GetMediaResponse(contentType: String) extends GetMediaResponse.ReadOnly
object GetMediaResponse { trait ReadOnly { def contentType: String } }
