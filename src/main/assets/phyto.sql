CREATE TABLE IF NOT EXISTS themes (
    _id INTEGER PRIMARY KEY,
    internal_id TEXT,
    titre TEXT NOT NULL,
    description TEXT,
    couleur TEXT NOT NULL
);

CREATE TABLE IF NOT EXISTS sousthemes (
    _id INTEGER PRIMARY KEY,
    internal_id TEXT,
    titre TEXT NOT NULL,
    description TEXT,
    theme_id INTEGER NOT NULL REFERENCES themes(_id),
    couleur TEXT
);

CREATE TABLE IF NOT EXISTS plantes (
    _id INTEGER PRIMARY KEY,
    internal_id TEXT,
    nom TEXT NOT NULL,
    nom_latin TEXT NOT NULL DEFAULT '',
    femme_enceinte INTEGER NOT NULL DEFAULT 0,
    apres7ans INTEGER NOT NULL DEFAULT 0,
    apres12ans INTEGER NOT NULL DEFAULT 0,
    partie_utilisee TEXT NOT NULL DEFAULT '',
    indications TEXT NOT NULL DEFAULT '',
    histoire TEXT,
    description TEXT,
    conseil_utilisation TEXT,
    bon_conseil TEXT,
    photo TEXT
);

CREATE TABLE IF NOT EXISTS plantes_articles (
    _id INTEGER PRIMARY KEY,
    plante_id INTEGER NOT NULL REFERENCES plantes(_id),
    titre TEXT,
    texte TEXT,
    ordre INTEGER NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS sousthemes_plantes (
    soustheme_id INTEGER NOT NULL REFERENCES sousthemes(_id),
    plante_id INTEGER NOT NULL REFERENCES plantes(_id),
    PRIMARY KEY (soustheme_id, plante_id)
);

CREATE TABLE IF NOT EXISTS associations (
    _id INTEGER PRIMARY KEY,
    plante_id INTEGER NOT NULL REFERENCES plantes(_id),
    titre TEXT NOT NULL
);

CREATE TABLE IF NOT EXISTS plantes_associations (
    association_id INTEGER NOT NULL REFERENCES associations(_id),
    plante_id INTEGER NOT NULL REFERENCES plantes(_id),
    PRIMARY KEY (association_id, plante_id)
);

INSERT OR REPLACE INTO themes (_id, internal_id, titre, description, couleur) VALUES
    (1, 'digestion', 'Digestion', 'Les plantes qui soulagent le ventre.', '#2E7D32'),
    (2, 'sommeil', 'Sommeil et stress', 'Les plantes qui apaisent.', '#5E35B1'),
    (3, 'peau', 'Peau', 'Les plantes qui soignent la peau.', '#C62828');

INSERT OR REPLACE INTO sousthemes (_id, internal_id, titre, description, theme_id, couleur) VALUES
    (1, 'ballonnements', 'Ballonnements', 'Gaz et lourdeurs.', 1, '#2E7D32'),
    (2, 'digestion_lente', 'Digestion lente', 'Après un repas copieux.', 1, '#2E7D32'),
    (3, 'insomnie', 'Insomnie', 'Difficultés à s''endormir.', 2, '#5E35B1'),
    (4, 'nervosite', 'Nervosité', 'Stress et agitation.', 2, '#5E35B1'),
    (5, 'coups', 'Coups et bleus', 'Contusions et hématomes.', 3, '#C62828'),
    (6, 'irritations', 'Irritations', 'Peau rouge ou sensible.', 3, '#C62828');

INSERT OR REPLACE INTO plantes (_id, internal_id, nom, nom_latin, femme_enceinte, apres7ans, apres12ans,
        partie_utilisee, indications, histoire, description, conseil_utilisation, bon_conseil, photo) VALUES
    (1, 'camomille', 'Camomille', 'Matricaria recutita', 1, 1, 1, 'Fleurs',
        'Digestion difficile, nervosité, sommeil léger.',
        'Utilisée depuis l''Antiquité égyptienne.',
        'Petite plante aux fleurs blanches à cœur jaune.',
        'En infusion après le repas.', 'Couvrir la tasse pendant l''infusion.', 'camomille.png'),
    (2, 'thym', 'Thym', 'Thymus vulgaris', 0, 1, 1, 'Sommités fleuries',
        'Ballonnements, toux.',
        'Les Romains en parfumaient leurs bains.',
        'Sous-arbrisseau aromatique des garrigues.',
        'En infusion, trois tasses par jour.', 'Aussi en cuisine.', 'thym.png'),
    (3, 'lavande', 'Lavande', 'Lavandula angustifolia', 0, 0, 1, 'Fleurs',
        'Stress, insomnie, petites brûlures.',
        'Son nom vient du latin lavare, laver.',
        'Arbrisseau aux épis bleu-violet très parfumés.',
        'En infusion le soir.', 'Quelques gouttes sur l''oreiller.', 'lavande.png'),
    (4, 'melisse', 'Mélisse', 'Melissa officinalis', 1, 1, 0, 'Feuilles',
        'Digestion lente, anxiété.',
        'Cultivée dans les jardins des monastères.',
        'Plante vivace à odeur de citron.',
        'En infusion après le repas.', 'Cueillir avant la floraison.', 'melisse.png'),
    (5, 'arnica', 'Arnica', '', 0, 0, 0, '',
        'Coups, bleus et courbatures, en usage externe.',
        '', '',
        'En gel ou en pommade sur la peau saine.', 'Ne jamais avaler.', 'arnica.png'),
    (6, 'achillee', 'Achillée millefeuille', 'Achillea millefolium', 0, 0, 1, 'Parties aériennes',
        'Petites plaies, digestion difficile.',
        'Achille en aurait soigné ses soldats.',
        'Plante des prés aux feuilles très découpées.',
        'En compresse ou en infusion.', 'Bien la distinguer des ombellifères toxiques.', 'achillee.png');

INSERT OR REPLACE INTO plantes_articles (_id, plante_id, titre, texte, ordre) VALUES
    (1, 1, 'Digestive', 'Calme les spasmes de l''estomac.', 2),
    (2, 1, 'Apaisante', 'Favorise un sommeil calme.', 1),
    (3, 1, 'Anti-inflammatoire', 'Adoucit les peaux irritées.', 3),
    (4, 2, 'Antiseptique', 'Assainit les voies respiratoires.', 1),
    (5, 3, 'Calmante', 'Réduit la tension nerveuse.', 1),
    (6, 4, 'Sédative', 'Aide à trouver le sommeil.', 1);

INSERT OR REPLACE INTO sousthemes_plantes (soustheme_id, plante_id) VALUES
    (1, 2), (1, 1), (2, 4), (2, 6), (3, 1), (3, 3), (4, 4), (4, 3),
    (5, 5), (6, 1), (6, 6);

INSERT OR REPLACE INTO associations (_id, plante_id, titre) VALUES
    (1, 1, 'Pour mieux digérer'),
    (2, 1, 'Pour mieux dormir'),
    (3, 3, 'Contre le stress');

INSERT OR REPLACE INTO plantes_associations (association_id, plante_id) VALUES
    (1, 2), (1, 4), (2, 3), (2, 4), (3, 4);
