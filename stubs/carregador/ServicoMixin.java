// Stand-in do servico Mixin do carregador do NeoForge: acha classes e bytecode, guarda o transformador e as propriedades globais.
package carregador;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinServiceAbstract;

public class ServicoMixin extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
    private record Chave(String nome) implements IPropertyKey {
    }

    private static final Map<IPropertyKey, Object> PROPRIEDADES = new HashMap<>();
    static IMixinTransformer transformador;

    @Override
    public void offer(IMixinInternal interno) {
        if (interno instanceof IMixinTransformerFactory fabrica) {
            transformador = fabrica.createTransformer();
        }
        super.offer(interno);
    }

    @Override
    public String getName() {
        return "carregador";
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public IClassProvider getClassProvider() {
        return this;
    }

    @Override
    public IClassBytecodeProvider getBytecodeProvider() {
        return this;
    }

    @Override
    public ITransformerProvider getTransformerProvider() {
        return null;
    }

    @Override
    public IClassTracker getClassTracker() {
        return null;
    }

    @Override
    public IMixinAuditTrail getAuditTrail() {
        return null;
    }

    @Override
    public Collection<String> getPlatformAgents() {
        return List.of();
    }

    @Override
    public IContainerHandle getPrimaryContainer() {
        return new ContainerHandleVirtual(getName());
    }

    @Override
    public InputStream getResourceAsStream(String nome) {
        return ServicoMixin.class.getClassLoader().getResourceAsStream(nome);
    }

    @Override
    public URL[] getClassPath() {
        return new URL[0];
    }

    @Override
    public Class<?> findClass(String nome) throws ClassNotFoundException {
        return findClass(nome, true);
    }

    @Override
    public Class<?> findClass(String nome, boolean inicializar) throws ClassNotFoundException {
        return Class.forName(nome, inicializar, ClassLoader.getSystemClassLoader());
    }

    @Override
    public Class<?> findAgentClass(String nome, boolean inicializar) throws ClassNotFoundException {
        return Class.forName(nome, inicializar, ServicoMixin.class.getClassLoader());
    }

    @Override
    public ClassNode getClassNode(String nome) throws ClassNotFoundException, IOException {
        return getClassNode(nome, true, 0);
    }

    @Override
    public ClassNode getClassNode(String nome, boolean transformar) throws ClassNotFoundException, IOException {
        return getClassNode(nome, transformar, 0);
    }

    @Override
    public ClassNode getClassNode(String nome, boolean transformar, int opcoes) throws ClassNotFoundException, IOException {
        try (InputStream bytes = getResourceAsStream(nome.replace('.', '/') + ".class")) {
            if (bytes == null) {
                throw new ClassNotFoundException(nome);
            }
            ClassNode classe = new ClassNode();
            new ClassReader(bytes).accept(classe, opcoes);
            return classe;
        }
    }

    @Override
    public IPropertyKey resolveKey(String nome) {
        return new Chave(nome);
    }

    @Override
    public <T> T getProperty(IPropertyKey chave) {
        return (T) PROPRIEDADES.get(chave);
    }

    @Override
    public void setProperty(IPropertyKey chave, Object valor) {
        PROPRIEDADES.put(chave, valor);
    }

    @Override
    public <T> T getProperty(IPropertyKey chave, T padrao) {
        return (T) PROPRIEDADES.getOrDefault(chave, padrao);
    }

    @Override
    public String getPropertyString(IPropertyKey chave, String padrao) {
        return String.valueOf(PROPRIEDADES.getOrDefault(chave, padrao));
    }
}
