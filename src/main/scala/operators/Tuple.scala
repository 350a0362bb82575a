package operators

/**
 * Time is cut at every start and end of the inputs' elements; a piece is emitted once it ends at or
 * before the smallest end of the inputs. end_ is the last cut emitted up to.
 */
class Tuple[V](inputs: Seq[TypedOperator[V]]) extends TypedOperator[Iterable[Option[V]]] {
  private val registeredIds = inputs.map(_.registerDownstream(this))
  private val iterators = inputs.map(_.buffer.iterator)
  private var pending = inputs.map(_ => Seq[Element[V]]())

  private def emit(start: Double, end: Double): Unit = {
    val values = pending.map(_.findLast(e => e.start <= start && end <= e.end).map(_.value))
    if (values.exists(_.nonEmpty)) buffer_.insert(Element(start, end, values))
  }

  override def forward(): Unit = {
    pending = pending.zip(iterators).map { case (p, it) => p ++ it }
    val all = pending.flatten
    val limit = inputs.map(_.end).min
    val cuts = all.flatMap(e => Seq(e.start, e.end)).filter(t => t > end_ && t <= limit).distinct.sorted
    (end_ +: cuts).zip(cuts).foreach { case (start, end) =>
      emit(start, end)
      if (all.exists(e => e.start == end && e.end == end)) emit(end, end) // an event is its own piece
    }
    end_ = (end_ +: cuts).last
    pending = pending.map(_.filter(_.end > end_))
    inputs.zip(registeredIds).foreach { case (input, id) => input.backward(id, end_) }
  }

  override def getUpstreamOperators: Iterable[AbstractOperator] = inputs
}
