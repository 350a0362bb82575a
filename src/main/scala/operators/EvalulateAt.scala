/*
 * Samples an input stream at the given times, emitting a zero-length element at each time inside
 * an input element, carrying that element's value. Times must be ascending because the queue is
 * read from its head.
 */
package operators

import scala.collection.mutable


class EvalulateAt[V](input: TypedOperator[V], times:Iterable[Double]) extends TypedOperator[V] {
  private val registeredId = input.registerDownstream(this)
  private val iterator = input.buffer.iterator
  private val remaining_queue = mutable.Queue[Double]()
  times.foreach(remaining_queue.enqueue(_))

  override def forward(): Unit = {
    while (iterator.hasNext){
      val ele = iterator.next()
      // Times before this element's start are dropped: with times 1 and 5 and element [3,6], only
      // 5 is emitted.
      while(remaining_queue.nonEmpty && remaining_queue.head < ele.start){
        remaining_queue.dequeue()
      }
      // Every time within this element is emitted once and taken off the queue.
      while(remaining_queue.nonEmpty && remaining_queue.head >= ele.start && remaining_queue.head <= ele.end){
        buffer_.insert(Element(remaining_queue.head, remaining_queue.head, ele.value))
        remaining_queue.dequeue()
      }
    }
    end_ = input.end
    input.backward(registeredId, end_)
  }

  override def getUpstreamOperators: Iterable[AbstractOperator] = Seq(input)
}
