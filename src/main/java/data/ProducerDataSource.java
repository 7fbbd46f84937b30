/*
 * Wraps a function object as an m.b_2. The constructor rejects a null producer, and a returns
 * producer.j(arg) directly, without using the continuation.
 */
package data;

import d7.d_2;

import l7.l_2;

public final class ProducerDataSource<T extends Object> implements m.b_2<T> {
    private final l_2<m.a_2, T> producer;

    public ProducerDataSource(l_2<? super m.a_2, ? extends T> produceNewData) {
        runtime.RuntimeChecks.checkParameterNotNull(produceNewData, "produceNewData");
        this.producer = (l_2<m.a_2, T>) produceNewData;
    }

    @Override
    public Object a(m.a_2 arg, d_2<? super T> continuation) {
        return this.producer.j(arg);
    }
}
