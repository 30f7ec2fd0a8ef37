// Stand-ins for zio.mock and zio.aws.core, which no registry serves.
package zio

package aws.core {
  trait AwsError
  case class StreamingOutputResult[R, Response, Item](response: Response, output: stream.ZStream[R, AwsError, Item])
  package aspects { trait AwsCallAspect[-R] }
}

package mock {
  trait Proxy { def apply[I, E, A](capability: Mock[_]#Effect[I, E, A], input: I): IO[E, A] }

  abstract class Mock[R] {
    val compose: URLayer[Proxy, R]
    def withRuntime[R1, A](f: Runtime[R1] => UIO[A]): URIO[R1, A] = ZIO.runtime[R1].flatMap(f)
    class Effect[I, E, A] {
      /**
       * This stub never checks that the expected call happened, unlike zio-mock, which dies on
       * unsatisfied expectations.
       */
      def apply(expected: I, result: IO[E, A]): ULayer[R] = ZLayer.succeed[Proxy](new Proxy {
        def apply[I1, E1, A1](capability: Mock[_]#Effect[I1, E1, A1], input: I1) =
          if ((capability eq Effect.this) && input == expected) result.asInstanceOf[IO[E1, A1]]
          else ZIO.dieMessage(s"unexpected call: $input")
      }) >>> compose
    }
  }
}
