/*
 * Base for typed operators: each owns a Buffer of output elements and an end up to which output is
 * complete, and tracks how far each registered downstream has read, so elements every reader has
 * finished with are dropped.
 */
package operators

import scala.collection.mutable

// Iterators keep their place when elements are dropped and give elements inserted after them.
class Buffer[V] {
  private val elements = mutable.ArrayDeque[Element[V]]()
  private var dropped = 0

  def insert(ele: Element[V]): Unit = elements += ele

  def iterator: Iterator[Element[V]] = new Iterator[Element[V]] {
    private var position = dropped
    def hasNext = position < dropped + elements.size
    // Positions are absolute; subtracting dropped maps them into the deque, so a position stays
    // valid after head removal.
    def next() = { position += 1; elements(position - 1 - dropped) }
  }

  def dropUntil(time: Double): Unit =
    while (elements.nonEmpty && elements.head.end <= time) { elements.removeHead(); dropped += 1 }
}

abstract class TypedOperator[V] extends AbstractOperator {
  protected val buffer_ = new Buffer[V]
  protected var end_ = Double.MinValue // output is complete up to here
  private val downstreamEnds = mutable.ArrayBuffer[Double]()

  def buffer: Buffer[V] = buffer_

  def end: Double = end_

  def registerDownstream(op: AbstractOperator): Int = {
    // A new reader starts at Double.MinValue, which holds every element until it reports.
    downstreamEnds += Double.MinValue
    downstreamEnds.size - 1
  }

  def backward(id: Int, end: Double): Unit = {
    downstreamEnds(id) = end
    buffer_.dropUntil(downstreamEnds.min)
  }
}
