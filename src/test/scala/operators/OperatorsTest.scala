/*
 * JUnit tests that build small operator graphs from sources, run them with Runner and compare the
 * output buffers' contents.
 */
package operators

import org.junit.Assert.assertEquals
import org.junit.Test

class OperatorsTest {
  private def source[V](end: Double, elements: Element[V]*) = {
    val source = new Source[V]
    elements.foreach(source.insert)
    source.moveEnd(end)
    source
  }

  /**
   * Each pair becomes an event at its time, and the source is complete up to the last time.
   */
  private def events[V](values: (Double, V)*) =
    source(values.last._1, values.map { case (t, v) => Element(t, t, v) }: _*)

  private def run[V](op: TypedOperator[V]) = {
    Runner.run(op)
    op.buffer.iterator.toList
  }

  /**
   * Nothing is expected while right is complete only to 1; once its end is 4, pieces 1-2 and 2-3
   * give 6/2 and 8/2, and the 3-4 piece with divisor 0.0 is not in the expected list.
   */
  @Test def divideWaitsForTheSlowerInput(): Unit = {
    val right = source(1, Element(1, 3, 2.0), Element(3, 4, 0.0))
    val divide = new Divide(source(4, Element(0, 2, 6.0), Element(2, 4, 8.0)), right)
    assertEquals(Nil, run(divide))
    right.moveEnd(4)
    run(divide)
    assertEquals(List(Element(1, 2, 3.0), Element(2, 3, 4.0)), run(divide))
  }

  @Test def filterByKeepsValuesWhereByIsTrue(): Unit = {
    val input = source(5, Element(0, 2, "a"), Element(3, 3, "b"), Element(4, 5, "c"))
    val by = source(5, Element(0, 1, true), Element(1, 2, false), Element(2, 4, true))
    assertEquals(List(Element(0, 1, "a"), Element(3, 3, "b")), run(new FilterBy(input, by)))
  }

  @Test def countTrueCountsTrueValues(): Unit =
    assertEquals(List(Element(0, 0, 1.0), Element(1, 1, 1.0), Element(2, 2, 2.0)),
      run(new CountTrue(events((0, true), (1, false), (2, true)))))

  @Test def durationBetweenMeasuresFromLeftToRight(): Unit =
    assertEquals(List(Element(4, 4, 3.0)), run(new DurationBetween(events((0, "off"), (1, "on"), (4, "off")), "on", "off")))

  /**
   * Events at 0 and 1 form one session ending at 1+2=3; the gap to 5 exceeds 2, so a new one
   * starts.
   */
  @Test def eventsToSessionBoundaryMarksSessions(): Unit =
    assertEquals(List(Element(0, 0, "start"), Element(3, 3, "end"), Element(5, 5, "start")),
      run(new EventsToSessionBoundary(events((0, 1), (1, 1), (5, 1)), 2)))

  @Test def evalulateAtGivesEveryTimeInAnElement(): Unit =
    assertEquals(List(Element(1, 1, "a"), Element(2, 2, "a"), Element(3, 3, "a"), Element(12, 12, "b")),
      run(new EvalulateAt(source(20, Element(0, 10, "a"), Element(10, 20, "b")), Seq(1, 2, 3, 12))))

  /**
   * While second hasn't read input, the event stays; once both have, it is dropped, and first
   * still sees a later insert, bringing its count to 2.
   */
  @Test def bufferDropsWhatEveryDownstreamRead(): Unit = {
    val input = events((0, true))
    val first = new CountTrue(input)
    val second = new CountTrue(input)
    run(first)
    assertEquals(1, input.buffer.iterator.size)
    run(second)
    assertEquals(0, input.buffer.iterator.size)
    input.insert(Element(1, 1, true))
    input.moveEnd(1)
    assertEquals(Element(1, 1, 2.0), run(first).last)
  }
}
