/*
 * Folds each unread input element into state with evolve, and buffers output's elements built from
 * the before and after states; it then becomes complete up to the input's end and lets the input
 * drop what it has read.
 */
package operators

// output takes the state before, the state after and the element.
class StatefulFlatMap[VIN, VOUT, S](input: TypedOperator[VIN], initial: S, evolve: (S, Element[VIN]) => S,
                                    output: (S, S, Element[VIN]) => Iterable[Element[VOUT]]) extends TypedOperator[VOUT] {
  private val registeredId = input.registerDownstream(this)
  private val iterator = input.buffer.iterator
  private var state = initial

  override def forward(): Unit = {
    while (iterator.hasNext) {
      val ele = iterator.next()
      val next = evolve(state, ele)
      output(state, next, ele).foreach(buffer_.insert)
      state = next
    }
    end_ = input.end
    input.backward(registeredId, end_)
  }

  override def getUpstreamOperators: Iterable[AbstractOperator] = Seq(input)
}
