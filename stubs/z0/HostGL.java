// Stand-in: the GL of libGDX's Android backend (AndroidGL20). It draws nothing. Shaders compile and programs link
// (SpriteBatch must construct), object names count up from 1, a program has no active uniforms or attributes,
// framebuffers are complete, queries that take a buffer answer 0.
package z0;

import com.badlogic.gdx.graphics.GL20;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

class HostGL implements GL20 {
    private int ids;

    /**
     * Textures, buffers, framebuffers, renderbuffers, shaders and programs share one counter, and
     * the glDelete calls give nothing back, so no name is handed out twice; a real GL keeps a
     * separate set of names for each kind.
     */
    private void gen(int n, IntBuffer buffer) {
        for (int i = 0; i < n; i++) {
            buffer.put(buffer.position() + i, ++ids);
        }
    }

    public void glActiveTexture(int a) { }
    public void glBindTexture(int a, int b) { }
    public void glBlendFunc(int a, int b) { }
    public void glClear(int a) { }
    public void glClearColor(float a, float b, float c, float d) { }
    public void glClearDepthf(float a) { }
    public void glClearStencil(int a) { }
    public void glColorMask(boolean a, boolean b, boolean c, boolean d) { }
    public void glCompressedTexImage2D(int a, int b, int c, int d, int e, int f, int g, Buffer h) { }
    public void glCompressedTexSubImage2D(int a, int b, int c, int d, int e, int f, int g, int h, Buffer i) { }
    public void glCopyTexImage2D(int a, int b, int c, int d, int e, int f, int g, int h) { }
    public void glCopyTexSubImage2D(int a, int b, int c, int d, int e, int f, int g, int h) { }
    public void glCullFace(int a) { }
    public void glDeleteTextures(int a, IntBuffer b) { }
    public void glDeleteTexture(int a) { }
    public void glDepthFunc(int a) { }
    public void glDepthMask(boolean a) { }
    public void glDepthRangef(float a, float b) { }
    public void glDisable(int a) { }
    public void glDrawArrays(int a, int b, int c) { }
    public void glDrawElements(int a, int b, int c, Buffer d) { }
    public void glEnable(int a) { }
    public void glFinish() { }
    public void glFlush() { }
    public void glFrontFace(int a) { }
    public void glGenTextures(int a, IntBuffer b) { gen(a, b); }
    public int glGenTexture() { return ++ids; }
    /**
     * Never reports an error, where a real GL returns the code of the last call that failed.
     */
    public int glGetError() { return 0; }
    /**
     * Answers 4096 for the largest texture and renderbuffer sizes and 0 for any other name, where
     * a real GL reports the device's own limits and state.
     */
    public void glGetIntegerv(int a, IntBuffer b) { b.put(b.position(), a == GL_MAX_TEXTURE_SIZE || a == GL_MAX_RENDERBUFFER_SIZE ? 4096 : 0); }
    /**
     * Fixed text, where a real GL names its vendor, renderer, version and extensions.
     */
    public String glGetString(int a) { return a == GL_VERSION ? "OpenGL ES 2.0 stand-in" : "stand-in"; }
    public void glHint(int a, int b) { }
    public void glLineWidth(float a) { }
    public void glPixelStorei(int a, int b) { }
    public void glPolygonOffset(float a, float b) { }
    /**
     * Leaves the buffer as it was, where a real GL fills it with the framebuffer's pixels.
     */
    public void glReadPixels(int a, int b, int c, int d, int e, int f, Buffer g) { }
    public void glScissor(int a, int b, int c, int d) { }
    public void glStencilFunc(int a, int b, int c) { }
    public void glStencilMask(int a) { }
    public void glStencilOp(int a, int b, int c) { }
    public void glTexImage2D(int a, int b, int c, int d, int e, int f, int g, int h, Buffer i) { }
    public void glTexParameterf(int a, int b, float c) { }
    public void glTexSubImage2D(int a, int b, int c, int d, int e, int f, int g, int h, Buffer i) { }
    public void glViewport(int a, int b, int c, int d) { }
    public void glAttachShader(int a, int b) { }
    public void glBindAttribLocation(int a, int b, String c) { }
    public void glBindBuffer(int a, int b) { }
    public void glBindFramebuffer(int a, int b) { }
    public void glBindRenderbuffer(int a, int b) { }
    public void glBlendColor(float a, float b, float c, float d) { }
    public void glBlendEquation(int a) { }
    public void glBlendEquationSeparate(int a, int b) { }
    public void glBlendFuncSeparate(int a, int b, int c, int d) { }
    public void glBufferData(int a, int b, Buffer c, int d) { }
    public void glBufferSubData(int a, int b, int c, Buffer d) { }
    public int glCheckFramebufferStatus(int a) { return GL_FRAMEBUFFER_COMPLETE; }
    public void glCompileShader(int a) { }
    public int glCreateProgram() { return ++ids; }
    public int glCreateShader(int a) { return ++ids; }
    public void glDeleteBuffer(int a) { }
    public void glDeleteBuffers(int a, IntBuffer b) { }
    public void glDeleteFramebuffer(int a) { }
    public void glDeleteFramebuffers(int a, IntBuffer b) { }
    public void glDeleteProgram(int a) { }
    public void glDeleteRenderbuffer(int a) { }
    public void glDeleteRenderbuffers(int a, IntBuffer b) { }
    public void glDeleteShader(int a) { }
    public void glDetachShader(int a, int b) { }
    public void glDisableVertexAttribArray(int a) { }
    public void glDrawElements(int a, int b, int c, int d) { }
    public void glEnableVertexAttribArray(int a) { }
    public void glFramebufferRenderbuffer(int a, int b, int c, int d) { }
    public void glFramebufferTexture2D(int a, int b, int c, int d, int e) { }
    public int glGenBuffer() { return ++ids; }
    public void glGenBuffers(int a, IntBuffer b) { gen(a, b); }
    public void glGenerateMipmap(int a) { }
    public int glGenFramebuffer() { return ++ids; }
    public void glGenFramebuffers(int a, IntBuffer b) { gen(a, b); }
    public int glGenRenderbuffer() { return ++ids; }
    public void glGenRenderbuffers(int a, IntBuffer b) { gen(a, b); }
    public String glGetActiveAttrib(int a, int b, IntBuffer c, IntBuffer d) { return ""; }
    public String glGetActiveUniform(int a, int b, IntBuffer c, IntBuffer d) { return ""; }
    public void glGetAttachedShaders(int a, int b, Buffer c, IntBuffer d) { }
    /**
     * Every name gets location 0, and glGetUniformLocation does the same, where a real GL gives -1
     * for a name that is not active in the program.
     */
    public int glGetAttribLocation(int a, String b) { return 0; }
    /**
     * This and glGetFloatv write nothing, so the caller reads whatever the buffer held before.
     */
    public void glGetBooleanv(int a, Buffer b) { }
    public void glGetBufferParameteriv(int a, int b, IntBuffer c) { }
    public void glGetFloatv(int a, FloatBuffer b) { }
    public void glGetFramebufferAttachmentParameteriv(int a, int b, int c, IntBuffer d) { }
    public void glGetProgramiv(int a, int b, IntBuffer c) { c.put(0, b == GL_LINK_STATUS || b == GL_VALIDATE_STATUS ? GL_TRUE : 0); }
    public String glGetProgramInfoLog(int a) { return ""; }
    public void glGetRenderbufferParameteriv(int a, int b, IntBuffer c) { }
    public void glGetShaderiv(int a, int b, IntBuffer c) { c.put(0, b == GL_COMPILE_STATUS ? GL_TRUE : 0); }
    public String glGetShaderInfoLog(int a) { return ""; }
    public void glGetShaderPrecisionFormat(int a, int b, IntBuffer c, IntBuffer d) { }
    public void glGetTexParameterfv(int a, int b, FloatBuffer c) { }
    public void glGetTexParameteriv(int a, int b, IntBuffer c) { }
    public void glGetUniformfv(int a, int b, FloatBuffer c) { }
    public void glGetUniformiv(int a, int b, IntBuffer c) { }
    public int glGetUniformLocation(int a, String b) { return 0; }
    public void glGetVertexAttribfv(int a, int b, FloatBuffer c) { }
    public void glGetVertexAttribiv(int a, int b, IntBuffer c) { }
    public void glGetVertexAttribPointerv(int a, int b, Buffer c) { }
    /**
     * Every glIs query answers false, even for names handed out above or for a capability passed
     * to glEnable, where a real GL answers true for live objects and enabled capabilities.
     */
    public boolean glIsBuffer(int a) { return false; }
    public boolean glIsEnabled(int a) { return false; }
    public boolean glIsFramebuffer(int a) { return false; }
    public boolean glIsProgram(int a) { return false; }
    public boolean glIsRenderbuffer(int a) { return false; }
    public boolean glIsShader(int a) { return false; }
    public boolean glIsTexture(int a) { return false; }
    public void glLinkProgram(int a) { }
    public void glReleaseShaderCompiler() { }
    public void glRenderbufferStorage(int a, int b, int c, int d) { }
    public void glSampleCoverage(float a, boolean b) { }
    public void glShaderBinary(int a, IntBuffer b, int c, Buffer d, int e) { }
    public void glShaderSource(int a, String b) { }
    public void glStencilFuncSeparate(int a, int b, int c, int d) { }
    public void glStencilMaskSeparate(int a, int b) { }
    public void glStencilOpSeparate(int a, int b, int c, int d) { }
    public void glTexParameterfv(int a, int b, FloatBuffer c) { }
    public void glTexParameteri(int a, int b, int c) { }
    public void glTexParameteriv(int a, int b, IntBuffer c) { }
    public void glUniform1f(int a, float b) { }
    public void glUniform1fv(int a, int b, FloatBuffer c) { }
    public void glUniform1fv(int a, int b, float[] c, int d) { }
    public void glUniform1i(int a, int b) { }
    public void glUniform1iv(int a, int b, IntBuffer c) { }
    public void glUniform1iv(int a, int b, int[] c, int d) { }
    public void glUniform2f(int a, float b, float c) { }
    public void glUniform2fv(int a, int b, FloatBuffer c) { }
    public void glUniform2fv(int a, int b, float[] c, int d) { }
    public void glUniform2i(int a, int b, int c) { }
    public void glUniform2iv(int a, int b, IntBuffer c) { }
    public void glUniform2iv(int a, int b, int[] c, int d) { }
    public void glUniform3f(int a, float b, float c, float d) { }
    public void glUniform3fv(int a, int b, FloatBuffer c) { }
    public void glUniform3fv(int a, int b, float[] c, int d) { }
    public void glUniform3i(int a, int b, int c, int d) { }
    public void glUniform3iv(int a, int b, IntBuffer c) { }
    public void glUniform3iv(int a, int b, int[] c, int d) { }
    public void glUniform4f(int a, float b, float c, float d, float e) { }
    public void glUniform4fv(int a, int b, FloatBuffer c) { }
    public void glUniform4fv(int a, int b, float[] c, int d) { }
    public void glUniform4i(int a, int b, int c, int d, int e) { }
    public void glUniform4iv(int a, int b, IntBuffer c) { }
    public void glUniform4iv(int a, int b, int[] c, int d) { }
    public void glUniformMatrix2fv(int a, int b, boolean c, FloatBuffer d) { }
    public void glUniformMatrix2fv(int a, int b, boolean c, float[] d, int e) { }
    public void glUniformMatrix3fv(int a, int b, boolean c, FloatBuffer d) { }
    public void glUniformMatrix3fv(int a, int b, boolean c, float[] d, int e) { }
    public void glUniformMatrix4fv(int a, int b, boolean c, FloatBuffer d) { }
    public void glUniformMatrix4fv(int a, int b, boolean c, float[] d, int e) { }
    public void glUseProgram(int a) { }
    public void glValidateProgram(int a) { }
    public void glVertexAttrib1f(int a, float b) { }
    public void glVertexAttrib1fv(int a, FloatBuffer b) { }
    public void glVertexAttrib2f(int a, float b, float c) { }
    public void glVertexAttrib2fv(int a, FloatBuffer b) { }
    public void glVertexAttrib3f(int a, float b, float c, float d) { }
    public void glVertexAttrib3fv(int a, FloatBuffer b) { }
    public void glVertexAttrib4f(int a, float b, float c, float d, float e) { }
    public void glVertexAttrib4fv(int a, FloatBuffer b) { }
    public void glVertexAttribPointer(int a, int b, int c, boolean d, int e, Buffer f) { }
    public void glVertexAttribPointer(int a, int b, int c, boolean d, int e, int f) { }
}
