package u0;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;

// Stand-in: R8 name of libGDX's InputMultiplexer, with the R8 member names the code calls.
public class m_2 extends InputMultiplexer {
	public void a(int index, InputProcessor processor) { addProcessor(index, processor); }
	public void b(InputProcessor processor) { addProcessor(processor); }
	public void c() { clear(); }
	public void d(int index) { removeProcessor(index); }
}
