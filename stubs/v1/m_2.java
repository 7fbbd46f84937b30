package v1;

// Stand-in: R8 name of libGDX's RunnableAction. It implements u1.a_2 (the R8 Action type).
public class m_2 extends RunnableAction implements u1.a_2 {
}
