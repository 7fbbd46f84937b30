/*
 * Holds six short fables as built-in text and serves them line by line. The constructor splits
 * each fable into an Array of lines and puts each fable's first line into titles in a fixed order.
 * A caller picks a fable with setActiveStory, passing the position of its title in getTitles. It
 * then reads that fable's lines through getActiveLines. Until setActiveStory gets an index from 0
 * to 5, getActiveLines returns null.
 */
package app.audiobook;

import app.game.GameScreen;
import com.badlogic.gdx.utils.Array;

public class FableBook {
    /**
     * Points at one of the six line arrays rather than a copy of it. It is null until
     * setActiveStory gets an index from 0 to 5, and it keeps its previous value for any other
     * index.
     */
    private Array<String> activeLines;
    /**
     * Filled only in the constructor, one title per fable, so position n here is the index that
     * setActiveStory maps to the same fable. It is package-private, so other code in this package
     * can add to it and break that match.
     */
    Array<String> titles = new Array<>();
    /**
     * Kept from the constructor; nothing in this class reads it.
     */
    private GameScreen listener;
    /**
     * Each story field holds the whole text block, and its paired lines field holds the same text
     * split on newlines; only the lines arrays are handed out.
     */
    private final String bullsStory;
    private final Array<String> bullsLines;
    private String wolfStory;
    private final Array<String> wolfLines;
    String hareStory;
    private final Array<String> hareLines;
    private final String crowStory;
    private final Array<String> crowLines;
    private final String lionStory;
    private final Array<String> lionLines;
    private final String peacockStory;
    private final Array<String> peacockLines;


    /**
     * The six blocks must stay in this order because titles gets its entries by add, and
     * setActiveStory assumes bulls, wolf, hare, crow, lion and peacock at positions 0 to 5.
     */
    public FableBook(GameScreen listener){
        this.listener = listener;
        // 0
        bullsStory = """
                Os touros e o leão
                #
                Era uma vez três touros que viviam juntos em paz e harmonia.\s
                #
                Eles eram tão unidos que nenhum predador ousava atacá-los.
                #
                Um dia, um leão os observava de longe.\s
                #
                Ele sabia que não poderia vencer os três touros se eles estivessem juntos.\s
                #
                Então, ele começou a espalhar rumores e causar discórdia entre eles.
                #
                "Vocês sabiam que o touro mais velho está planejando tomar todo o pasto para si mesmo?" disse o leão ao touro mais jovem.\s
                #
                "E você, touro do meio, sabia que o mais jovem está planejando roubar sua parte da comida?"\s
                #
                Logo, os touros começaram a brigar entre si e se separaram.\s
                #
                Foi então que o leão atacou, um por um, e todos foram derrotados.
                """;
        // Text blocks strip the shared indentation and keep the newline before the closing quotes,
        // and \s keeps a trailing space that would otherwise be removed. So each entry is the
        // title, a story sentence or a "#" line.
        bullsLines = new Array<>();
        // split("\n") drops trailing empty strings, so the final newline adds no empty entry. For
        // this story the array has 19 entries: the title, nine "#" lines and nine sentences.
        bullsLines.addAll(bullsStory.split("\n"));
        // Entry 0 is the title line; it also stays in the lines array, so the active lines start
        // with the title.
        titles.add(bullsLines.get(0));
        // 1
        wolfStory = """
                o menino que gritou lobo
                #
                Era uma vez um jovem pastor que cuidava de um rebanho de ovelhas perto de uma aldeia.\s
                #
                Um dia, ele decidiu pregar uma peça nos aldeões.\s
                #
                Ele começou a gritar: "Lobo! Lobo! O lobo está atacando o rebanho!"\s
                #
                Os aldeões largaram tudo e correram para ajudar o menino.\s
                #
                Mas quando chegaram lá, descobriram que não havia lobo e o menino estava rindo.
                #
                Eles voltaram para a aldeia, irritados por terem sido enganados.
                #
                O menino repetiu a brincadeira várias vezes nas semanas seguintes.\s
                #
                Cada vez, os aldeões corriam para ajudar, apenas para descobrir que era outra brincadeira.
                #
                Então, um dia, um lobo de verdade apareceu e começou a atacar o rebanho.\s
                #
                O menino gritou: "Lobo! Lobo! Por favor, ajudem!" Mas desta vez, ninguém veio.\s
                #
                Os aldeões pensaram que era mais uma de suas brincadeiras.\s
                #
                O lobo atacou o rebanho, e o menino não pôde fazer nada para impedi-lo.\s
                #
                Ele sentiu um grande remorso por suas ações anteriores.\s
                #
                Ele percebeu que ninguém acreditava nele porque ele mentiu tantas vezes.\s
                #
                Ele prometeu a si mesmo que nunca mais mentiria.
                """;
        wolfLines = new Array<>();
        wolfLines.addAll(wolfStory.split("\n"));
        titles.add(wolfLines.get(0));
        // 2
        hareStory = """
                a lebre e a tartaruga
                Era uma vez uma lebre e uma tartaruga.
                #
                A lebre sempre se gabava de quão rápida ela podia correr.
                #
                "Ninguém pode me vencer!", ela dizia.
                #
                Cansada de ouvir a lebre se gabar, a tartaruga a desafiou para uma corrida.
                #
                "Você acha que pode me vencer?", perguntou a lebre, rindo.
                #
                "Vamos ver", respondeu a tartaruga.
                #
                No dia da corrida, a lebre disparou à frente, mas decidiu tirar uma soneca.
                #
                "Essa corrida é tão fácil que posso até tirar uma soneca", pensou.
                #
                A tartaruga, por outro lado, continuou a se mover lentamente e de forma constante em direção à linha de chegada.
                #
                Quando a lebre acordou, ela viu a tartaruga perto da linha de chegada e começou a correr o mais rápido que podia.
                #
                Mas era tarde demais.
                #
                A tartaruga já havia cruzado a linha de chegada.
                """;
        hareLines = new Array<>();
        // Unlike the other texts, this one has no "#" line right after the title, so entry 1 is
        // already the first sentence.
        hareLines.addAll(hareStory.split("\n"));
        titles.add(hareLines.get(0));
        // 3
        crowStory = """
                o corvo e o jarro
                #
                Era uma vez um corvo que estava com muita sede.\s
                #
                Ele voou por todo o lugar procurando água, mas não conseguiu encontrar nada.\s
                #
                Finalmente, ele viu uma jarra com um pouco de água no fundo.
                #
                O corvo tentou alcançar a água com o bico, mas a jarra era muito alta e estreita.
                #
                Então, ele teve uma ideia.\s
                #
                Ele começou a pegar pedras e jogá-las na jarra.
                #
                Com cada pedra que ele jogava, o nível da água subia um pouco.\s
                #
                "Isso está funcionando!" ele exclamou.\s
                #
                "Eu vou conseguir beber essa água!"\s
                #
                Finalmente, depois de muitas pedras, a água subiu o suficiente para que o corvo pudesse beber.\s
                #
                "Ah, que alívio!" ele suspirou.\s
                #
                "A persistência vale a pena!"\s
                #
                """;
        crowLines = new Array<>();
        // This text ends with a "#" line, so the last entry is "#" rather than a sentence; split
        // drops only empty trailing strings, not this one.
        crowLines.addAll(crowStory.split("\n"));
        titles.add(crowLines.get(0));
        // 4
        lionStory = """
                o leão e o rato
                #
                Era uma vez um poderoso leão que governava a floresta.
                #
                Um dia, enquanto descansava sob a sombra de uma grande árvore, uma pequena e insignificante criatura perturbou seu sono.
                #
                Era um rato.
                #
                O leão, irritado por ter sido acordado, agarrou o rato e rugiu:\s
                #
                "Como ousa me acordar, pequena criatura? Vou te devorar!"\s
                #
                O rato, tremendo de medo, implorou: \s
                #
                "Por favor, grande leão, me perdoe! Eu não pretendia te acordar."\s
                #
                 "Se você me poupar agora, eu prometo que um dia vou retribuir sua bondade."\s
                #
                O leão riu da ideia de um pequeno rato ser capaz de ajudá-lo, mas decidiu deixá-lo ir.
                #
                Algum tempo depois, o leão foi capturado por caçadores e preso em uma rede.
                #
                Incapaz de se libertar, ele rugiu em desespero.
                #
                O rato, ouvindo o rugido, correu para ajudar.
                #
                Usando seus pequenos dentes afiados, ele roeu a rede até que o leão pudesse se libertar.
                #
                 "Você estava certo, pequeno rato", disse o leão.
                #
                "Você foi capaz de me ajudar apesar de seu pequeno tamanho." Obrigado.
                """;
        lionLines = new Array<>();
        // Two lines in this block are indented one space deeper than the rest, so their entries
        // keep a leading space after the text block strips the common indentation.
        lionLines.addAll(lionStory.split("\n"));
        titles.add(lionLines.get(0));
        // 5
        peacockStory = """
                O pavão e o guindaste
                #
                Era uma vez um pavão que se gabava de sua beleza para todos os animais da floresta.
                #
                "Olhem para minhas penas coloridas e brilhantes", dizia ele.
                #
                "Não há pássaro mais bonito do que eu".
                #
                Um dia, a garça ouviu o pavão se gabando.
                #
                Ela respondeu: "Você pode ter penas bonitas, mas não pode voar alto como eu".
                #
                "Eu posso ver toda a floresta do céu, enquanto você só pode andar pelo chão".
                #
                O pavão ficou surpreso.
                #
                "Mas eu sou o pássaro mais bonito", insistiu ele.
                #
                A garça sorriu e disse: "A beleza não é tudo".
                #
                "É importante ser capaz de fazer coisas úteis também".
                #
                O pavão pensou sobre as palavras da garça e percebeu que ela estava certa.
                #
                A partir daquele dia, ele parou de se gabar e começou a apreciar as habilidades dos outros pássaros.
                """;
        peacockLines = new Array<>();
        peacockLines.addAll(peacockStory.split("\n"));
        // The peacock fable is added last, so its title sits at position 5, the highest index
        // setActiveStory accepts.
        titles.add(peacockLines.get(0));
    }

    /**
     * Returns the stored reference itself, so a caller that changes this Array changes the fable's
     * lines for every later selection of it too.
     */
    public Array<String> getActiveLines(){
        return this.activeLines;
    }

    /**
     * Returns the field itself; the index of a title in this Array is the argument setActiveStory
     * expects for that fable.
     */
    public Array<String> getTitles(){
        return   this.titles;
    }
    /**
     * Compares index against each number from 0 to 5 in turn; at most one test can match, so the
     * order of the if statements does not change the result. For example, setActiveStory(3)
     * selects crowLines, whose entry 0 equals titles.get(3). A negative or larger index matches
     * nothing and leaves the earlier selection, or null, in place.
     */
    public void setActiveStory(int index){
        // Prints the requested index to standard output on every call, even when it matches no
        // story.
        System.out.println("setActiveStory: " + index);
        if (index==2)
            activeLines = hareLines;

        if (index==4)
            activeLines = lionLines;

        if(index == 1)
            activeLines = wolfLines;

        if(index ==3)
            activeLines = crowLines;

        if(index==0)
            activeLines = bullsLines;

        if(index==5)
            activeLines=  peacockLines;
    }
}
