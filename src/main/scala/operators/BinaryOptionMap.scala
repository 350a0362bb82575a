/*
 * Lines up two typed inputs through a Tuple operator and applies func to each pair of optional
 * values, emitting only defined results with the tuple element's interval. forward drains the
 * tuple buffer, then copies the tuple's end and reports it back upstream.
 */
package operators

class BinaryOptionMap[V1, V2, VOUT](input1: TypedOperator[V1],
                                    input2: TypedOperator[V2],
                                    func: (Option[V1], Option[V2]) => Option[VOUT]
                                   ) extends TypedOperator[VOUT] {

  private val cvt_input1 = new Map[V1, Any](input1, x => x)
  private val cvt_input2 = new Map[V2, Any](input2, x => x)
  private val core = new Tuple[Any](Seq(cvt_input1, cvt_input2))
  private val registeredId = core.registerDownstream(this)
  private val iterator = core.buffer.iterator

  override def forward() = {
    while (iterator.hasNext) {
      val t: Element[Iterable[Option[Any]]] = iterator.next()
      val it = t.value.iterator
      // Values arrive in Seq order, so the first is input1's and the second is input2's.
      val v1 = it.next().asInstanceOf[Option[V1]]
      val v2 = it.next().asInstanceOf[Option[V2]]
      val result = func(v1, v2)
      if (result.nonEmpty)
        buffer_.insert(Element(t.start, t.end, result.get))
    }
    end_ = core.end
    core.backward(registeredId, end_)
  }

  override def getUpstreamOperators: Iterable[AbstractOperator] = Seq(core)
}
