package operators

// The caller inserts elements and moves the end on.
class Source[V] extends TypedOperator[V] {
  def insert(ele: Element[V]): Unit = buffer_.insert(ele)

  def moveEnd(end: Double): Unit = end_ = end

  override def forward(): Unit = ()

  override def getUpstreamOperators: Iterable[AbstractOperator] = Nil
}
